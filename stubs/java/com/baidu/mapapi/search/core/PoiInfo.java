// Stand-in for the Baidu map search SDK (not served by any registry here): one point of interest of a search result (location in BD-09).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public LatLng location;
}
