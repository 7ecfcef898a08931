package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Applies a config response. It starts SDKs for requested action ids, registers slots once, and
 * merges network types. It then posts the detail request and notifies renderer 1.
 */
public class ConfigResponseHandler implements ResultCallback3 {
    public final Set actionIds;
    public final Context context;

    public ConfigResponseHandler(Set actionIds, Context context) {
        this.actionIds = actionIds;
        this.context = context;
    }

    @Override
    public void onResult(Object result) {

        ConfigResponse response = (ConfigResponse) result;
        if (response != null) {
            SpConfig.initSuccess = response.inited;

            if (response.actions != null && response.actions.size() > 0 && actionIds != null) {
                Context appContext = context;
                // Adds id 1 to the caller's own set, so that action is initialized whenever the
                // response carries actions. The loop walks the requested ids, so actions with
                // other ids are skipped. Only the first action matching an id is used.
                actionIds.add(1);

                for (Integer actionId : (Set<Integer>) actionIds) {
                    ActionItem matched = null;
                    int id = actionId;

                    for (ActionItem action : (List<ActionItem>) response.actions) {
                        if (action != null && action.id == id) {
                            matched = action;
                            break;
                        }
                    }

                    if (matched != null) {
                        AdSdkHolder.sdk.initSdk(actionId, appContext, matched.extra, matched.payload);
                    }
                }
            }

            List slots = response.slots;
            if (slots != null && slots.size() > 0) {
                SlotRegistry registry = SlotRegistry.instance;
                try {
                    // Slots are registered only on the first response that carries them. The flag
                    // is set after the loop, so an exception mid-loop leaves it false and a later
                    // response tries again.
                    if (!registry.configured) {
                        if (!slots.isEmpty()) {
                            for (SlotItem slot : (List<SlotItem>) slots) {
                                if (slot != null) {
                                    int type = slot.type;
                                    String slotId = slot.slotId;
                                    if (!TextUtils.isEmpty(slotId)) {
                                        Map slotConfigs = registry.slotConfigs;
                                        // A copy is stored, so later changes to the response
                                        // objects do not reach the registry.
                                        SlotItem copy = new SlotItem();
                                        copy.extra = slot.extra;
                                        copy.type = slot.type;
                                        copy.slotId = slot.slotId;
                                        slotConfigs.put(slotId, copy);
                                    }
                                    ServerRequest request;
                                    // An already registered request for the slot is reused.
                                    // Otherwise a new one is built from the slot.
                                    if (slotId != null && registry.requests.containsKey(slotId)) {
                                        request = (ServerRequest) registry.requests.get(slotId);
                                    } else {
                                        request = new ServerRequest();
                                        request.type = slot.type;
                                        request.extra = slot.extra;
                                        request.slotId = slot.slotId;
                                    }
                                    // Every request is marked status 1, but only type 6 slots are
                                    // handed to a handler.
                                    request.status = 1;
                                    if (type == 6) {
                                        SlotHandler handler = SlotRegistry.instance.getHandler(6, DefaultSlotHandler.class);
                                        if (handler != null) {
                                            handler.handle(request);
                                        }
                                    }
                                }
                            }
                        }
                        registry.configured = true;
                    }
                } catch (Exception e) {
                }
            }

            List ids = response.ids;
            if (ids != null && ids.size() > 0) {

                Object[] array;
                try {
                    if (ids.size() > 0) {
                        // ids must hold Integers. Any other element throws ArrayStoreException,
                        // the array becomes null and the type update is skipped.
                        array = (Object[]) Array.newInstance(Integer.class, ids.size());
                        for (int i = 0; i < ids.size(); i++) {
                            array[i] = ids.get(i);
                        }
                    } else {
                        array = null;
                    }
                } catch (Exception e) {
                    array = null;
                }
                Integer[] types = (Integer[]) array;

                if (types != null && types.length > 0) {
                    int[] types2;
                    if (types.length > 0) {
                        types2 = new int[types.length];
                        for (int i = 0; i < types.length; i++) {
                            Integer type = types[i];
                            if (type != null) {
                                // Null entries stay 0 in the int array.
                                types2[i] = type;
                            }
                        }
                    } else {
                        types2 = null;
                    }

                    // merge the known network types with the received ones
                    int[] networkTypes = SpConfig.networkTypes;
                    int[] newRemoteTypes = null;
                    // Duplicates collapse and the result follows HashSet order, e.g. {1,3} and
                    // {3,5} give 1, 3 and 5 in no fixed order. If no types are known yet, the
                    // received ones are used as they are.
                    if (networkTypes != null && types2 != null) {
                        try {
                            HashSet set = new HashSet<>();
                            if (networkTypes.length > 0) {
                                for (int i = 0; i < networkTypes.length; i++) {
                                    set.add(networkTypes[i]);
                                }
                            }
                            if (types2.length > 0) {
                                for (int i = 0; i < types2.length; i++) {
                                    set.add(types2[i]);
                                }
                            }
                            if (set.size() > 0) {
                                int[] merged = new int[set.size()];
                                Iterator iterator = set.iterator();
                                int i = 0;
                                while (iterator.hasNext()) {
                                    merged[i] = (Integer) iterator.next();
                                    i++;
                                }
                                newRemoteTypes = merged;
                            } else {
                                newRemoteTypes = networkTypes != null ? networkTypes : types2;
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        newRemoteTypes = networkTypes != null ? networkTypes : types2;
                    }


                    SpConfig.networkTypes = newRemoteTypes;


                    // Consent is re-read whenever the types are updated. Without an app context it
                    // counts as not granted.
                    Context appContext = SpConfig.appContext;
                    if (appContext != null) {
                        SpConfig.consentGranted = AdUtils.hasConsent(appContext);
                    } else {
                        SpConfig.consentGranted = false;
                    }

                }


            }

            ServerDetail detail = response.detail;
            if (detail != null) {
                // Builds a fresh uncached request in endpoint mode 1. The queue's request field
                // holds only the latest one.
                ServerRequest request = new ServerRequest();
                ServerRequest.setEndpoint(request, new ServerEndpoint());
                ServerRequest.getEndpoint(request).mode = 1;
                ServerRequest.setCached(request, false);
                request.host = detail.host;
                request.path = detail.path;
                request.params = detail.params;
                String name = EncodedStringConstants.encodedString1;
                ServerEndpoint endpoint = request.endpoint;
                endpoint.name = name;
                endpoint.value = EncodedStringConstants.encodedString10;
                DispatchQueue queue = DispatchQueue.instance;
                queue.request = request;
                queue.post(new DispatchTask(queue));
            }

            // Runs for every non-null response, even when nothing else was applied.
            Renderer provider = (Renderer) SdkManager.getInstance().renderers.get(1);
            if (provider != null) {
                provider.notifyEvent(0, 1);
            }

        } else {
            // A null response only saves id 3 with a null value.
            SdkInitializer.config.saveId(3, null);
        }

    }


}
