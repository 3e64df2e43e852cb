/*
 * Wires the network and local data sources into the DemoRepository used by view models.
 */
package com.raldador.ttwd.app;

import com.raldador.ttwd.data.DemoRepository;
import com.raldador.ttwd.data.source.http.HttpDataSourceImpl;
import com.raldador.ttwd.data.source.http.service.DemoApiService;
import com.raldador.ttwd.data.source.local.LocalDataSourceImpl;
import com.raldador.ttwd.utils.RetrofitClient;

public class Injection {

    /**
     * 提供Demo的Repository
     */
    public static DemoRepository provideDemoRepository() {
        //网络数据源
        DemoApiService apiService = RetrofitClient.getInstance().create(DemoApiService.class);
        //本地数据源
        LocalDataSourceImpl localDataSource = LocalDataSourceImpl.getInstance();
        // The Retrofit service is created on each call; AppViewModelFactory calls this only when
        // building its instance.
        return DemoRepository.getInstance(HttpDataSourceImpl.getInstance(apiService), localDataSource);
    }

}
