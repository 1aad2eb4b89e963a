/*
 * Implements the same contract by passing both calls unchanged to remoteDS. getInstance builds one
 * shared instance on first use.
 */
package ro.calmero.android.cleancode.genius.data

class GeniusRepository(
    private val remoteDS: GeniusDataSource,
) : GeniusDataSource {

    override suspend fun getGeniusSubscribeChannel() =
        remoteDS.getGeniusSubscribeChannel()

    override fun getGeniusSubscriptionStatus(url: String) =
        remoteDS.getGeniusSubscriptionStatus(url)

    companion object {
        @Volatile
        private var instance: GeniusDataSource? = null

        fun getInstance(remoteDS: GeniusDataSource): GeniusDataSource =
            instance ?: synchronized(this) {
                instance ?: GeniusRepository(remoteDS).also { instance = it }
            }
    }
}
