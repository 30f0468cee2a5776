/*
 * Holds the base URL that screens append endpoint paths to; the field is not final.
 */
package com.elvidex.landmgmt.common_classes;

public class StaticValues {
    public static String SERVER_GLOBLE_URL = "http://server.example/land/index.php/";
}
