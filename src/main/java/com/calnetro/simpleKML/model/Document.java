/*
 * Top-level KML container; its name and children come from Container.
 */
package com.calnetro.simpleKML.model;

public class Document extends Container {
}
