/*
 * Holds one tahsil parsed from the server reply: its state, district and tahsil codes plus its
 * name, all as strings. toString returns only the name, which is the text an ArrayAdapter shows in
 * the tahsil spinner.
 */
package com.elvidex.landmgmt.searching;

public class TahsilModel {
    String stateCode;
    String DistricCode;
    String TahsilCode;
    String TahsilName;

    public TahsilModel(String stateCode, String districCode, String tahsilCode, String tahsilName) {
        this.stateCode = stateCode;
        DistricCode = districCode;
        TahsilCode = tahsilCode;
        TahsilName = tahsilName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getDistricCode() {
        return DistricCode;
    }

    public String getTahsilCode() {
        return TahsilCode;
    }

    public String getTahsilName() {
        return TahsilName;
    }

    @Override
    public String toString() {
        return TahsilName;
    }
}
