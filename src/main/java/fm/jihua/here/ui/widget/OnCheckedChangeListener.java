/*
 * Callback that receives a boolean checked state.
 */
package fm.jihua.here.ui.widget;

public interface OnCheckedChangeListener {
	
	void onCheckedChanged(boolean isChecked);
}
