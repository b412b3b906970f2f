package com.ixvera.base.pickercity;

/**
 * The area picked in the address picker: the three names, the district's area code, and pcd, the
 * three names joined for display.
 */
public class AddressInfo {
    public String proviceName;
    public String cityName;
    public String districtName;
    public String district_id;
    public String pcd;
}
