/*
 * Builds a trie of XPath strings in which each path step adds two levels, a name node and then an
 * index node. Paths that share a prefix reuse the existing nodes.
 */
package com.growingio.android.sdk.circle;

import android.text.TextUtils;

public class XPathTree {
  PathNode root;

  public XPathTree() {
    root = new PathNode(this);
  }

  public PathNode getRoot() {
    return root;
  }

  public void addPath(String xpath) {
    if (TextUtils.isEmpty(xpath)) return;
    PathNode cursor = this.root;
    // Example: "/A[0]/B" splits into "", "A[0]" and "B". The empty first step and "B" have no
    // bracket and become "*" then "*" nodes, while "A[0]" becomes "A" then "0", with fullPaths
    // "/", "//A[0]" and "//A[0]/B".
    String[] fragments = xpath.split("/");
    StringBuilder pathBuilder = new StringBuilder();
    for (String fragment : fragments) {
      pathBuilder.append("/").append(fragment);
      String name;
      String index;
      int bracketIndex = fragment.indexOf("[");
      int bracketEnd = fragment.indexOf("]");
      // A step containing "[" must also contain a later "]", or substring throws.
      if (bracketIndex >= 0) {
        name = fragment.substring(0, bracketIndex);
        index = fragment.substring(bracketIndex + 1, bracketEnd);
      } else {
        name = "*";
        index = "*";
      }

      PathNode nameNode = (PathNode) cursor.getChildren().get(name);
      if (nameNode == null) {
        nameNode = new PathNode(this);
        nameNode.setName(name);
        nameNode.setFullPath(pathBuilder.toString());
        cursor.getChildren().put(name, nameNode);
      }

      PathNode indexNode = (PathNode) nameNode.getChildren().get(index);
      if (indexNode == null) {
        indexNode = new PathNode(this);
        indexNode.setName(index);
        indexNode.setFullPath(pathBuilder.toString());
        nameNode.getChildren().put(index, indexNode);
      }
      cursor = indexNode;
    }
    // Only the last index node is marked, so prefix nodes stay unmatched unless they are added as
    // paths of their own.
    cursor.setMatched(true);
  }
}
