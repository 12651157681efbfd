package app.ads.render.core

import ads.media.MediaLocation

/** The first location, or null when there is none. */
fun List<MediaLocation>.firstMediaLocation(): MediaLocation? = firstOrNull()

/** A mutable copy of the locations. */
fun List<MediaLocation>.mutableMediaLocations(): MutableList<MediaLocation> = toMutableList()
