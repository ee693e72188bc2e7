/*
 * Nested KML container; its name and children come from Container.
 */
package com.calnetro.simpleKML.model;

public class Folder extends Container {
}
