/*
 * Creates a new NewsApi on each call and serves as the initializer for NewsApi.instanceLazy.
 */
package news

internal object InstanceFactory : Function0<NewsApi> {

    override fun invoke(): NewsApi = NewsApi()
}
