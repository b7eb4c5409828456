/*
 * Sends impression data through the data manager; ImpressionCallback only logs the reply.
 */
package app.searchmain

import com.teldetix.rentalcars.network.RetrofitRepository

suspend fun ImpressionCoroutine(viewModel: SearchMainViewModel, data: String) {
    val result = ImpressionCallback(viewModel)
    RetrofitRepository.dataManager.getImpression(data, result)
}
