/*
 * Stand-in for the MVPArt library: hands out cached repositories (each built with this manager)
 * and Retrofit services. The implementation is AppComponent's.
 */
package me.jessyan.art.mvp;

public interface IRepositoryManager {
    <T extends IModel> T createRepository(Class<T> repository);

    <T> T createRetrofitService(Class<T> service);
}
