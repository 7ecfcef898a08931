package cn.ad.code;

public class ComponentFactory implements DispatchConfig {
    public ComponentFactory() {
    }

    @Override
    public Dispatcher create(int key) {
        return new DefaultDispatcher(key);
    }

    public ComponentFactory(ComponentFactoryToken token) {
        this();
    }
}
