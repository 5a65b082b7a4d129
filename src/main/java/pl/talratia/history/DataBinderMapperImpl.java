/*
 * Connects layout resource ids to the generated data binding classes for the app's seven
 * data-bound layouts. getDataBinder first turns a layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string before it constructs the
 * matching BindingImpl. getLayoutId works the other way, from tag to layout id, and
 * convertBrIdToString turns BR numbers back into variable names. collectDependencies adds the base
 * adapters mapper, so lookups can also reach bindings defined there.
 */
package pl.talratia.history;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.talratia.history.databinding.FicheFragmentBindingImpl;
import pl.talratia.history.databinding.FlashCardLayoutBackBindingImpl;
import pl.talratia.history.databinding.FlashCardLayoutFrontBindingImpl;
import pl.talratia.history.databinding.FragmentListBindingImpl;
import pl.talratia.history.databinding.FragmentMainMenuBindingImpl;
import pl.talratia.history.databinding.TestFragmentBindingImpl;
import pl.talratia.history.databinding.TestResultFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FICHEFRAGMENT = 1;
    private static final int LAYOUT_FLASHCARDLAYOUTBACK = 2;
    private static final int LAYOUT_FLASHCARDLAYOUTFRONT = 3;
    private static final int LAYOUT_FRAGMENTLIST = 4;
    private static final int LAYOUT_FRAGMENTMAINMENU = 5;
    private static final int LAYOUT_TESTFRAGMENT = 6;
    private static final int LAYOUT_TESTRESULTFRAGMENT = 7;
    /**
     * SparseIntArray.get returns 0 for a missing key, so the local numbers start at 1 and a 0
     * result means the layout is not data-bound here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fiche_fragment, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_card_layout_back, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_card_layout_front, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_fragment, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_result_fragment, 7);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id not in the table gives 0, skips the switch and ends at the null
        // return below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is what selects the layout variant, so a tagged root is required once the
            // layout is known to be data-bound.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must equal this exact string. Any other tag throws instead of
                    // falling back to null, and the same pattern repeats for each case below.
                    if ("layout/fiche_fragment_0".equals(tag)) {
                        return new FicheFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fiche_fragment is invalid. Received: " + tag);
                case 2:
                    if ("layout/flash_card_layout_back_0".equals(tag)) {
                        return new FlashCardLayoutBackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for flash_card_layout_back is invalid. Received: " + tag);
                case 3:
                    if ("layout/flash_card_layout_front_0".equals(tag)) {
                        return new FlashCardLayoutFrontBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for flash_card_layout_front is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_list_0".equals(tag)) {
                        return new FragmentListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_main_menu_0".equals(tag)) {
                        return new FragmentMainMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
                case 6:
                    if ("layout/test_fragment_0".equals(tag)) {
                        return new TestFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for test_fragment is invalid. Received: " + tag);
                case 7:
                    if ("layout/test_result_fragment_0".equals(tag)) {
                        return new TestResultFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for test_result_fragment is invalid. Received: " + tag);
            }
        }
        // A null result here tells the caller that this mapper does not handle the layout.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null is returned for a null or empty array, for an unknown layout, or when the first
        // view is tagged. Only an untagged first view for a known layout throws, so this mapper
        // never builds a multi-root binding.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unrecognised tag gives 0, the same "not found" value that the layout lookup
        // uses.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Ids outside 0–6 are not in the table, so SparseArray.get returns null for them.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The base adapters mapper is listed as a dependency, so layouts and BR ids it knows about
        // can be resolved through it as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The table lives in a nested holder class, so it is filled only when the class is first used.
     * Its keys 0–6 match the BR constants one to one.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "ficheViewModel");
            sKeys.put(2, "ficheViewModelBack");
            sKeys.put(3, "ficheViewModelFront");
            sKeys.put(4, "testFragment");
            sKeys.put(5, "testResultViewModel");
            sKeys.put(6, "testViewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The keys are the same tag strings that getDataBinder checks, and each maps to its layout
         * resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        static {
            sKeys.put("layout/fiche_fragment_0", Integer.valueOf((int) R.layout.fiche_fragment));
            sKeys.put("layout/flash_card_layout_back_0", Integer.valueOf((int) R.layout.flash_card_layout_back));
            sKeys.put("layout/flash_card_layout_front_0", Integer.valueOf((int) R.layout.flash_card_layout_front));
            sKeys.put("layout/fragment_list_0", Integer.valueOf((int) R.layout.fragment_list));
            sKeys.put("layout/fragment_main_menu_0", Integer.valueOf((int) R.layout.fragment_main_menu));
            sKeys.put("layout/test_fragment_0", Integer.valueOf((int) R.layout.test_fragment));
            sKeys.put("layout/test_result_fragment_0", Integer.valueOf((int) R.layout.test_result_fragment));
        }
    }
}
