// Stand-in for the Baidu map SDK (not served by any registry here): a marker image.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
