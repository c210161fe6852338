package mivatra.ai.tibot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import mivatra.ai.tibot.databinding.SeverityBaseBinding;
import mivatra.ai.tibot.databinding.SeverityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void handsTheBindingClassOfAKnownLayoutAndNoneForAnUnknownOne() {
        View row = inflater.inflate(R.layout.item_case_detail, null, false);
        assertTrue(new DataBinderMapperImpl().getDataBinder(null, row, R.layout.item_case_detail) instanceof SeverityBinding);

        View scale = inflater.inflate(R.layout.layout_severity_scale, null, false);
        assertNull(new DataBinderMapperImpl().getDataBinder(null, scale, R.layout.layout_severity_scale));
    }

    @Test
    public void inflatedBindingHoldsTheViewsOfItsLayoutAndOfTheIncludedOne() {
        SeverityBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_case_detail, null, false);
        View root = binding.getRoot();

        assertSame(root.findViewById(R.id.severityName), binding.nameText);
        assertSame(root.findViewById(R.id.userCaseLogo), binding.caseImage);
        assertSame(root.findViewById(R.id.layout_user_details), binding.caseLayout);
        // The scale comes from the included layout_severity_scale.
        assertSame(root.findViewById(R.id.severity_one_arrow), binding.levelZeroArrow);
        assertSame(root.findViewById(R.id.severity_five_color), binding.severityFiveColor);
        assertNull(root.getTag());

        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
