package fm.jihua.here.ui.main;

public interface KeyLocationSelectListener {
    void onBindRequested();
}
