package fm.jihua.here.ui.main;

public interface CompletionListener {
    void onComplete();
}
