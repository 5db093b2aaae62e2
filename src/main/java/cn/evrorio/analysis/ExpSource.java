package cn.evrorio.analysis;

public class ExpSource {
    public enum Type {
        DEFAULT("URL_EXPERIMENT");

        /** Key of the service URL in assets/app_config.properties. */
        final String configKey;

        Type(String configKey) {
            this.configKey = configKey;
        }
    }
}
