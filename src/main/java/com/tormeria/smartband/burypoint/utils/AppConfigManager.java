/*
 * Keeps a single AppConfig in CacheManager under one fixed key. init seeds a default built with
 * both constructor flags false when nothing is cached; getConfig reads it, seeding first if
 * absent; edit overwrites it; removeConfig clears the privacy-agreement flag and saves it back.
 */
package com.tormeria.smartband.burypoint.utils;

public class AppConfigManager {

    private static final String CACHE_KEY = "cache_app_config";

    public static void init(){
        AppConfig appConfig = CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
        if(appConfig==null){
            appConfig = new AppConfig(false,false);
            CacheManager.INSTANCE.saveData(CACHE_KEY,appConfig);
        }
    }

    public static AppConfig getConfig(){
        AppConfig appConfig = CacheManager.INSTANCE.getData(CACHE_KEY,AppConfig.class);
        if(appConfig==null){
            init();
        }
        // Reads the cache again so that a default seeded by init is what gets returned.
        return CacheManager.INSTANCE.getData(CACHE_KEY,AppConfig.class);
    }

    public static void edit(AppConfig appConfig){
        CacheManager.INSTANCE.saveData(CACHE_KEY,appConfig);
    }

    public static void removeConfig(){
        AppConfig appConfig = getConfig();
        appConfig.setAgreePrivacy(false);
        CacheManager.INSTANCE.saveData(CACHE_KEY,appConfig);
    }
}
