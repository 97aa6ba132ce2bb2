/*
 * Declares an empty package-private class with no members or behavior.
 */
package fm.jihua.here.di.component;

class ComponentMarker {
}
