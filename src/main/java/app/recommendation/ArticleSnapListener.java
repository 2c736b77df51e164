package app.recommendation;

/**
 * Marks what a recommendation row reports its snapped article to (the feed row it stands in).
 */
public interface ArticleSnapListener {
}
