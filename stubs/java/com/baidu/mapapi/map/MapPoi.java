// Stand-in for the Baidu map SDK (not served by any registry here): a point of interest tapped on the map (the stand-in map draws none, so it never reports one).
package com.baidu.mapapi.map;

public final class MapPoi {
}
