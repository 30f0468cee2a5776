/*
 * Holds one shared string constant, FIRST_COLUMN, readable without an instance.
 */
package com.elvidex.landmgmt.common_classes;

public class Constant {
    public static final String FIRST_COLUMN="First";
}
