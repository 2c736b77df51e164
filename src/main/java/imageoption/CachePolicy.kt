package imageoption

/** The image transform handed to the image loader (a round crop when given). */
typealias CachePolicy = app.client.AppHelper
