/*
 * Single-instance Dagger factory for PostListCache; every get call builds a new, empty cache
 * instead of returning a shared one.
 */
package fm.jihua.here.ui.posts.cache;

import dagger.internal.Factory;

public enum PostListCacheFactory implements Factory<PostListCache> {
	INSTANCE;

	@Override
	public PostListCache get() {
		return createCache();
	}

	public PostListCache createCache() {
		return new PostListCache();
	}

	public static Factory<PostListCache> provider() {
		return INSTANCE;
	}
}
