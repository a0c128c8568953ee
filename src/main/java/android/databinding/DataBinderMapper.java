/*
 * Maps this app's layout resources to their binding classes in two steps. getLayoutId turns a view
 * tag such as "layout/activity_login_0" into a layout resource id. getDataBinder takes that id
 * plus the root view and returns a ViewDataBinding by calling the matching binding class's static
 * bind. Both lookups cover the same 35 layouts, so a tag read from a root view can be resolved to
 * an id and then to a binding. Neither throws on unknown input: an unmatched tag yields 0 and an
 * unmatched id yields null. convertBrIdToString is a separate lookup that turns a small property
 * index into its name through the fixed array in InnerBrLookup.
 */
package android.databinding;

import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.databinding.ActivityAddressBinding;
import com.example.ninerecovery.databinding.ActivityAllOrderBinding;
import com.example.ninerecovery.databinding.ActivityCollectBinding;
import com.example.ninerecovery.databinding.ActivityCommentBinding;
import com.example.ninerecovery.databinding.ActivityConfimOrderBinding;
import com.example.ninerecovery.databinding.ActivityEditAddressBinding;
import com.example.ninerecovery.databinding.ActivityEditPasswordBinding;
import com.example.ninerecovery.databinding.ActivityFindPasswordBinding;
import com.example.ninerecovery.databinding.ActivityGoodsDetailBinding;
import com.example.ninerecovery.databinding.ActivityLoginBinding;
import com.example.ninerecovery.databinding.ActivityMainBinding;
import com.example.ninerecovery.databinding.ActivityMapBinding;
import com.example.ninerecovery.databinding.ActivityMoreGoodsBinding;
import com.example.ninerecovery.databinding.ActivityMyJiFenBinding;
import com.example.ninerecovery.databinding.ActivityMyNewsBinding;
import com.example.ninerecovery.databinding.ActivityMyYuYueBinding;
import com.example.ninerecovery.databinding.ActivityOrderDetialBinding;
import com.example.ninerecovery.databinding.ActivityPayBinding;
import com.example.ninerecovery.databinding.ActivityPersonInfoBinding;
import com.example.ninerecovery.databinding.ActivityPingJiaBinding;
import com.example.ninerecovery.databinding.ActivityPrefectInfoBinding;
import com.example.ninerecovery.databinding.ActivityRegistBinding;
import com.example.ninerecovery.databinding.ActivitySearchBinding;
import com.example.ninerecovery.databinding.ActivitySendJiFenBinding;
import com.example.ninerecovery.databinding.ActivityWebViewBinding;
import com.example.ninerecovery.databinding.ActivityYuYueBinding;
import com.example.ninerecovery.databinding.EmptyLayoutBinding;
import com.example.ninerecovery.databinding.FragmentGoodsDetailCommentBinding;
import com.example.ninerecovery.databinding.FragmentHomeFragment1Binding;
import com.example.ninerecovery.databinding.FragmentHomeFragment2Binding;
import com.example.ninerecovery.databinding.FragmentHomeFragment3Binding;
import com.example.ninerecovery.databinding.FragmentHomeFragment4Binding;
import com.example.ninerecovery.databinding.FragmentOrderBinding;
import com.example.ninerecovery.databinding.FragmentProductDesBinding;
import com.example.ninerecovery.databinding.GoodDetailBottomBinding;

/**
 * Package-private, so only code in android.databinding can reach it. It keeps no instance state,
 * so one instance can answer every lookup in any order.
 */
class DataBinderMapper {
    /**
     * Package-private static final int, so other classes in this package can read it as a
     * compile-time constant without an instance.
     */
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    /**
     * Returns the binding for one inflated layout. The view is expected to be the root of the
     * layout named by layoutId, and bindingComponent is handed unchanged to the chosen class's
     * bind method. The result depends only on layoutId. The same view with a different id reaches
     * a different bind method, so the id and the view must describe the same layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding;
        // Each case tests one R.layout constant, and the order of the cases has no effect because
        // at most one can match. Adding a layout means adding a case here and a matching tag case
        // in getLayoutId. Otherwise one path resolves it and the other falls through to null or 0.
        switch(layoutId) {
        case R.layout.activity_address:
            binding = ActivityAddressBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_all_order:
            binding = ActivityAllOrderBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_collect:
            binding = ActivityCollectBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_comment:
            binding = ActivityCommentBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_confim_order:
            binding = ActivityConfimOrderBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_edit_address:
            binding = ActivityEditAddressBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_edit_password:
            binding = ActivityEditPasswordBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_find_password:
            binding = ActivityFindPasswordBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_goods_detail:
            binding = ActivityGoodsDetailBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_login:
            binding = ActivityLoginBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_main:
            binding = ActivityMainBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_map:
            binding = ActivityMapBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_more_goods:
            binding = ActivityMoreGoodsBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_my_ji_fen:
            binding = ActivityMyJiFenBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_my_news:
            binding = ActivityMyNewsBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_my_yu_yue:
            binding = ActivityMyYuYueBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_order_detial:
            binding = ActivityOrderDetialBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_pay:
            binding = ActivityPayBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_person_info:
            binding = ActivityPersonInfoBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_ping_jia:
            binding = ActivityPingJiaBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_prefect_info:
            binding = ActivityPrefectInfoBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_regist:
            binding = ActivityRegistBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_search:
            binding = ActivitySearchBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_send_ji_fen:
            binding = ActivitySendJiFenBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_web_view:
            binding = ActivityWebViewBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_yu_yue:
            binding = ActivityYuYueBinding.bind(view, bindingComponent);
            break;
        // Non-activity layouts (this empty layout, the fragments and the goods-detail bottom part)
        // are bound through exactly the same call shape as the activity layouts.
        case R.layout.empty_layout:
            binding = EmptyLayoutBinding.bind(view, bindingComponent);
            break;
        case R.layout.fragment_goods_detail_comment:
            binding = FragmentGoodsDetailCommentBinding.bind(view, bindingComponent);
            break;
        case R.layout.fragment_home_fragment1:
            binding = FragmentHomeFragment1Binding.bind(view, bindingComponent);
            break;
        case R.layout.fragment_home_fragment2:
            binding = FragmentHomeFragment2Binding.bind(view, bindingComponent);
            break;
        case R.layout.fragment_home_fragment3:
            binding = FragmentHomeFragment3Binding.bind(view, bindingComponent);
            break;
        case R.layout.fragment_home_fragment4:
            binding = FragmentHomeFragment4Binding.bind(view, bindingComponent);
            break;
        case R.layout.fragment_order:
            binding = FragmentOrderBinding.bind(view, bindingComponent);
            break;
        case R.layout.fragment_product_des:
            binding = FragmentProductDesBinding.bind(view, bindingComponent);
            break;
        case R.layout.good_detail_bottom:
            binding = GoodDetailBottomBinding.bind(view, bindingComponent);
            break;
        // Any id without a case ends here, including 0, since Android resource ids are nonzero. A
        // 0 from a failed getLayoutId lookup therefore comes out of this method as null rather
        // than an exception.
        default:
            binding = null;
        }

        // Exactly one assignment runs on each path through the switch, so binding is always set
        // before this return.
        return binding;
    }

    /**
     * The array form takes several root views for one layout. It has no cases, so it returns null
     * for every layout id, the same result the single-view form gives for an unknown id.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /**
     * Turns a layout tag into its R.layout id. Every recognized tag has the shape "layout/<layout
     * name>_0". A null tag, an unknown name, or a different suffix such as "_1" all return 0.
     */
    int getLayoutId(String tag) {
        // Checked first because tag.hashCode() below would throw NullPointerException on null.
        if(tag == null) {
            return 0;
        } else {
            // Switching on String.hashCode picks at most one candidate case cheaply. Because
            // different strings can share a hash, each case still confirms the exact text with
            // equals before returning.
            int code = tag.hashCode();
            switch(code) {
            // Trace: "layout/activity_address_0" hashes to this value and passes equals, so
            // R.layout.activity_address is returned. Any other string with the same hash fails
            // equals, breaks out of the switch and gets 0.
            case -2048236422:
                if(tag.equals("layout/activity_address_0")) {
                    return R.layout.activity_address;
                }
                break;
            case -1907741528:
                if(tag.equals("layout/activity_more_goods_0")) {
                    return R.layout.activity_more_goods;
                }
                break;
            case -1648892318:
                if(tag.equals("layout/activity_map_0")) {
                    return R.layout.activity_map;
                }
                break;
            case -1646113106:
                if(tag.equals("layout/activity_pay_0")) {
                    return R.layout.activity_pay;
                }
                break;
            case -1477233358:
                if(tag.equals("layout/activity_regist_0")) {
                    return R.layout.activity_regist;
                }
                break;
            case -1061517598:
                if(tag.equals("layout/activity_yu_yue_0")) {
                    return R.layout.activity_yu_yue;
                }
                break;
            case -1039289296:
                if(tag.equals("layout/activity_collect_0")) {
                    return R.layout.activity_collect;
                }
                break;
            case -949042030:
                if(tag.equals("layout/empty_layout_0")) {
                    return R.layout.empty_layout;
                }
                break;
            case -790039351:
                if(tag.equals("layout/fragment_product_des_0")) {
                    return R.layout.fragment_product_des;
                }
                break;
            case -669643489:
                if(tag.equals("layout/activity_my_yu_yue_0")) {
                    return R.layout.activity_my_yu_yue;
                }
                break;
            case -655500194:
                if(tag.equals("layout/activity_person_info_0")) {
                    return R.layout.activity_person_info;
                }
                break;
            case -280523380:
                if(tag.equals("layout/activity_my_news_0")) {
                    return R.layout.activity_my_news;
                }
                break;
            case -261987498:
                if(tag.equals("layout/activity_prefect_info_0")) {
                    return R.layout.activity_prefect_info;
                }
                break;
            case -237232145:
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            case -122828763:
                if(tag.equals("layout/activity_comment_0")) {
                    return R.layout.activity_comment;
                }
                break;
            case -30600811:
                if(tag.equals("layout/fragment_goods_detail_comment_0")) {
                    return R.layout.fragment_goods_detail_comment;
                }
                break;
            case 101625572:
                if(tag.equals("layout/activity_search_0")) {
                    return R.layout.activity_search;
                }
                break;
            case 423753077:
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            case 474449580:
                if(tag.equals("layout/activity_send_ji_fen_0")) {
                    return R.layout.activity_send_ji_fen;
                }
                break;
            case 595575783:
                if(tag.equals("layout/activity_find_password_0")) {
                    return R.layout.activity_find_password;
                }
                break;
            case 697109804:
                if(tag.equals("layout/activity_web_view_0")) {
                    return R.layout.activity_web_view;
                }
                break;
            case 721834491:
                if(tag.equals("layout/activity_edit_address_0")) {
                    return R.layout.activity_edit_address;
                }
                break;
            case 724354545:
                if(tag.equals("layout/activity_ping_jia_0")) {
                    return R.layout.activity_ping_jia;
                }
                break;
            case 853188342:
                if(tag.equals("layout/activity_edit_password_0")) {
                    return R.layout.activity_edit_password;
                }
                break;
            case 864600534:
                if(tag.equals("layout/activity_goods_detail_0")) {
                    return R.layout.activity_goods_detail;
                }
                break;
            // These four hashes step by 961, which is 31 × 31, because the tags differ only in the
            // digit that sits two characters before the end. For example, fragment2's value minus
            // fragment1's is 1128834845 − 1128833884 = 961.
            case 1128833884:
                if(tag.equals("layout/fragment_home_fragment1_0")) {
                    return R.layout.fragment_home_fragment1;
                }
                break;
            case 1128834845:
                if(tag.equals("layout/fragment_home_fragment2_0")) {
                    return R.layout.fragment_home_fragment2;
                }
                break;
            case 1128835806:
                if(tag.equals("layout/fragment_home_fragment3_0")) {
                    return R.layout.fragment_home_fragment3;
                }
                break;
            case 1128836767:
                if(tag.equals("layout/fragment_home_fragment4_0")) {
                    return R.layout.fragment_home_fragment4;
                }
                break;
            case 1174848072:
                if(tag.equals("layout/activity_my_ji_fen_0")) {
                    return R.layout.activity_my_ji_fen;
                }
                break;
            case 1377152886:
                if(tag.equals("layout/activity_all_order_0")) {
                    return R.layout.activity_all_order;
                }
                break;
            case 1516659182:
                if(tag.equals("layout/activity_order_detial_0")) {
                    return R.layout.activity_order_detial;
                }
                break;
            case 1700809939:
                if(tag.equals("layout/activity_confim_order_0")) {
                    return R.layout.activity_confim_order;
                }
                break;
            case 1759080661:
                if(tag.equals("layout/fragment_order_0")) {
                    return R.layout.fragment_order;
                }
                break;
            // This last case has no break, but it is the end of the switch, so a failed equals
            // here still reaches return 0 like the others.
            case 2059599245:
                if(tag.equals("layout/good_detail_bottom_0")) {
                    return R.layout.good_detail_bottom;
                }
            }

            // Reached for a hash with no case and for a hash match whose text differs. In both
            // cases 0 means "no known layout", and getDataBinder turns it into null.
            return 0;
        }
    }

    /**
     * Returns the name stored at index id, or null for any index outside the array.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked, so a negative id or one past the end returns null instead of
        // throwing ArrayIndexOutOfBoundsException. With two keys, 0 gives "_all", 1 gives
        // "onClickListener", and -1 or 2 give null.
        return id >= 0 && id < android.databinding.DataBinderMapper.InnerBrLookup.sKeys.length?android.databinding.DataBinderMapper.InnerBrLookup.sKeys[id]:null;
    }

    /**
     * Nested static holder, so its array is created only when convertBrIdToString first touches
     * it, not when DataBinderMapper is loaded.
     */
    private static class InnerBrLookup {
        /**
         * The array position is the id: index 0 holds "_all" and index 1 holds "onClickListener".
         * Reordering entries changes which name each id maps to. The array is not final, so any
         * code in this class could replace it and change the valid range checked above.
         */
        static String[] sKeys = new String[]{"_all", "onClickListener"};
    }
}
