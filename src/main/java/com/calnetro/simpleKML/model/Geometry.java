/*
 * Base type of the shapes a Placemark lists: Point and Polygon.
 */
package com.calnetro.simpleKML.model;

public abstract class Geometry {
}
