/*
 * Kinds of tutorial overlay; HighlightOverlay.create picks the view subclass from this value.
 */
package fm.jihua.here.ui.widget.highlight;

public enum HighlightTarget {
    postShare, bindSchool
}
