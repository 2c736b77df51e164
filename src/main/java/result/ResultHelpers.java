package result;

/**
 * The outcome of the checks CaldaTo.start makes before it opens the SDK: app.caldato.EmptyState
 * (no error) or app.caldato.ErrorState (the message to report).
 */
public abstract class ResultHelpers {
}
