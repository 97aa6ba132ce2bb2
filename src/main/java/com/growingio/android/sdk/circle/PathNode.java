/*
 * One node of XPathTree: children are keyed by an element name or an index, fullPath is the path
 * prefix that produced the node, and matched marks the end of an added path.
 */
package com.growingio.android.sdk.circle;

import java.util.HashMap;
import java.util.Map;

class PathNode {
  String name;
  String fullPath;
  final XPathTree tree;
  Map children;
  boolean matched;

  PathNode(XPathTree xPathTree) {
    this.tree = xPathTree;
    this.children = new HashMap();
  }

  public Map<String, PathNode> getChildren() {
    return this.children;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setMatched(boolean matched) {
    this.matched = matched;
  }

  public boolean isMatched() {
    return this.matched;
  }

  public void setFullPath(String path) {
    this.fullPath = path;
  }

  public String getFullPath() {
    return this.fullPath;
  }
}
