/*
 * Abstract Feature subtype that adds nothing beyond the inherited name.
 */
package com.calnetro.simpleKML.model;

public abstract class Overlay extends Feature {
}
