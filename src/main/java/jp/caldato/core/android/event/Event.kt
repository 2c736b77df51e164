package jp.caldato.core.android.event

/** The one-shot event wrapper of the payment SDK: the same type as [app.event.ValueBox]. */
typealias Event<T> = app.event.ValueBox<T>
