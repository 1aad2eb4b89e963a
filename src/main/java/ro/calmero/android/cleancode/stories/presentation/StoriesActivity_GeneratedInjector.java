/*
 * Declares one method that receives a StoriesActivity for member injection.
 */
package ro.calmero.android.cleancode.stories.presentation;

public interface StoriesActivity_GeneratedInjector {
  void injectStoriesActivity(StoriesActivity storiesActivity);
}
