/*
 * Butter Knife binder for UserNameEditView. bind finds each required child by id in source, casts
 * it into the target's field, and attaches click wrappers to the name icon, the name field and the
 * color button. unbind nulls all five fields. Each description string names the field, and the
 * click method where there is one, that the lookup serves.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import fm.jihua.here.R;

public class UserNameEditView$$ViewBinder<T extends UserNameEditView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.post_name_icon, "field 'mIvNameIcon' and method 'onNameIconClick'");
        target.mIvNameIcon = finder.castView(view, R.id.post_name_icon, "field 'mIvNameIcon'");
        // Each click wrapper receives both the binder and the target. Their descriptions name
        // onNameIconClick, onEditNameClick and onAddNameColor as the click targets.
        view.setOnClickListener(new UserNameIconClick(this, target));
        view = finder.findRequiredView(source, R.id.edit_view_username, "field 'mEditName' and method 'onEditNameClick'");
        target.mEditName = finder.castView(view, R.id.edit_view_username, "field 'mEditName'");
        view.setOnClickListener(new UserNameEditClick(this, target));
        view = finder.findRequiredView(source, R.id.post_name_color, "field 'mIvNameColor' and method 'onAddNameColor'");
        target.mIvNameColor = finder.castView(view, R.id.post_name_color, "field 'mIvNameColor'");
        view.setOnClickListener(new UserNameColorClick(this, target));
        // mIvNameGop and mTvCount are only looked up and cast; they get no listener.
        target.mIvNameGop = finder.castView(finder.findRequiredView(source, R.id.post_nick_name_gop, "field 'mIvNameGop'"), R.id.post_nick_name_gop, "field 'mIvNameGop'");
        target.mTvCount = finder.castView(finder.findRequiredView(source, R.id.count, "field 'mTvCount'"), R.id.count, "field 'mTvCount'");
    }

    @Override
    public void unbind(T target) {
        target.mIvNameIcon = null;
        target.mEditName = null;
        target.mIvNameColor = null;
        target.mIvNameGop = null;
        target.mTvCount = null;
    }
}
