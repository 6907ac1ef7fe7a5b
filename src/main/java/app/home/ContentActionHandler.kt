/*
 * Turns HomeViewModel calls into plain callbacks; content actions are repacked into
 * ContentActionEvent with season and episode first, and item actions pass null last.
 */
package app.home

fun contentActionHandler(viewModel: HomeViewModel): (String, Int?, Int?, Boolean) -> Unit =
    { contentId, season, episode, flag ->
        viewModel.onContentAction(ContentActionEvent(season, episode, contentId, flag))
    }

fun itemActionHandler(viewModel: HomeViewModel): (String, String, String?, String) -> Unit =
    { itemId, title, extra, apiType ->
        dispatchItemAction(viewModel, itemId, title, extra, apiType, null)
    }
