/*
 * Empty model type with no fields and no behaviour.
 */
package com.calnetro.simpleKML.model;

public class LatLonBox {
}
