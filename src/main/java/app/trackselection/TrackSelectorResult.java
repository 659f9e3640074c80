/*
 * Bundles one renderer configuration and one track selection per renderer index, plus opaque
 * tracks info, and compares results index by index.
 */
package app.trackselection;

import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.util.Util;

public final class TrackSelectorResult
{
    public final Object info;
    public final int length;
    public final RendererConfiguration[] renderers;
    public final TrackSelectionArray selections;

    public TrackSelectorResult(RendererConfiguration[] rendererConfigurations, ExoTrackSelection[] selections, Object tracksInfo)
    {
        this.renderers = rendererConfigurations;
        this.selections = new TrackSelectionArray(selections);
        this.info = tracksInfo;
        // length counts renderer configurations, while isEquivalent compares selections.length.
        this.length = rendererConfigurations.length;
    }

    /**
     * Two results match when they have equally many selections and every index passes
     * isEquivalentAt. With two renderers, for example, a differing selection at index 1 makes this
     * false while isEquivalentAt(other, 0) stays true.
     */
    public boolean isEquivalent(TrackSelectorResult other)
    {
        if (other == null || other.selections.length != this.selections.length)
        {
            return false;
        }
        for (int i = 0; i < this.selections.length; i++)
        {
            if (!isEquivalentAt(other, i))
            {
                return false;
            }
        }
        return true;
    }

    public boolean isEquivalentAt(TrackSelectorResult other, int index)
    {
        boolean equivalent = false;
        if (other == null)
        {
            return false;
        }
        // The renderer and the selection at index must both pass Util.areEqual.
        if (Util.areEqual(this.renderers[index], other.renderers[index]) && Util.areEqual(this.selections.get(index), other.selections.get(index)))
        {
            equivalent = true;
        }
        return equivalent;
    }

    public boolean isRendererEnabled(int index)
    {
        // A null configuration at an index means that renderer is disabled.
        return this.renderers[index] != null;
    }
}
