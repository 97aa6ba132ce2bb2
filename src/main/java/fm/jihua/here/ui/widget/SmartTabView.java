/*
 * Switches pages inside one fragment container identified by this view's id: setCurrentItem hides
 * the previous page, then adds a newly created page or shows the existing one, all in one
 * transaction. Pages are found again through tags built from the view id and position, so
 * setAdapter, setFragmentManager and a view id are needed before the first switch.
 */
package fm.jihua.here.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows one page of its PageFactory at a time in this container; pages are created on first
 * selection and then hidden and shown.
 */
public class SmartTabView extends FrameLayout {

    private PageFactory adapter;
    private FragmentManager fragmentManager;
    /**
     * -1 means no page selected yet; getFragment returns null for it.
     */
    private int curItem = -1;

    public SmartTabView(Context context) {
        super(context);
    }

    public SmartTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(PageFactory adapter) {
        this.adapter = adapter;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public int getCurItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        // Reselecting the current page returns early, so no switch callbacks fire.
        if (item == curItem) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseTabFragment previous = getFragment(curItem);
        if (previous != null) {
            previous.switchFrom();
            transaction.hide(previous);
        }
        BaseTabFragment fragment = getFragment(item);
        if (fragment == null) {
            fragment = adapter.createPage(item);
            fragment.setCurrent(true);
            // For view id 5 and item 2 the tag is "smart_tab:5:2"; later calls find the page by
            // it.
            transaction.add(getId(), fragment, makeTag(item));
        } else {
            fragment.switchTo();
            transaction.show(fragment);
        }
        curItem = item;
        transaction.commitAllowingStateLoss();
        // Runs the transaction at once, so getFragment(item) finds the new page as soon as this
        // returns.
        fragmentManager.executePendingTransactions();
    }

    public BaseTabFragment getFragment(int item) {
        if (item < 0 || fragmentManager == null) {
            return null;
        }
        return (BaseTabFragment) fragmentManager.findFragmentByTag(makeTag(item));
    }

    private String makeTag(int item) {
        return "smart_tab:" + getId() + ":" + item;
    }
}
