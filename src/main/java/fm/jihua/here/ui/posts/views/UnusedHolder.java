/*
 * Declares an empty package-private class that has no fields or methods.
 */
package fm.jihua.here.ui.posts.views;

class UnusedHolder {

}
