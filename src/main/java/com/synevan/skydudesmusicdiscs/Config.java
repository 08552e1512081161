/*
 * Declares an empty class with no fields, methods or configuration values.
 */
package com.synevan.skydudesmusicdiscs;

public class Config {
}
