// Stand-in for the Baidu map search SDK (not served by any registry here): a forward geocoding result (the stand-in GeoCoder does no forward geocoding).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
