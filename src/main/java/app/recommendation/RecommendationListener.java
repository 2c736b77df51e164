package app.recommendation;

/**
 * The feed screen's progress, shown while a favorite change of an article is sent.
 */
public interface RecommendationListener {
    void showProgress();

    void hideProgress();
}
