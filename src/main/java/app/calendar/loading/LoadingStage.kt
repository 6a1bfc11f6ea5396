/*
 * Four singleton stages under one sealed class, so a when over them can be exhaustive.
 */
package app.calendar.loading

/** The steps of a data download, in order. */
sealed class LoadingStage

object StagePreparing : LoadingStage()

object StageDownloading : LoadingStage()

object StageSaving : LoadingStage()

object StageDone : LoadingStage()
