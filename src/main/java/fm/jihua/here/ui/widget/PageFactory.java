/*
 * Builds the BaseTabFragment for a given page position.
 */
package fm.jihua.here.ui.widget;

public interface PageFactory {
    public BaseTabFragment createPage(int position);
}
