/*
 * Bundles a longitude, a latitude and an address that are set only through the constructor. With
 * no setters, a position cannot change once made.
 */
package com.obtanix.data_bean;

/**
 * One position from the AMap location client, as daka_click sends it.
 */
public class gaode_location_bean {
    private double longitude;
    private double latitude;
    private String address;

    /**
     * Argument order is longitude first, then latitude, so swapped arguments compile but give a
     * wrong position.
     */
    public gaode_location_bean(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }
}
