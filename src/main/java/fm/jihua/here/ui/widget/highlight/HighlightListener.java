/*
 * Receives a tap that lands on the highlighted target; the overlay has already begun dismissing
 * when it fires.
 */
package fm.jihua.here.ui.widget.highlight;

public interface HighlightListener {
	void onHighlightClick();
}
