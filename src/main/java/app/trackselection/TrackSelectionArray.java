/*
 * Holds one ExoTrackSelection per slot and gives the array value equality over its contents.
 */
package app.trackselection;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.Arrays;

public final class TrackSelectionArray
{
    public final int length;
    private int hashCodeCache;
    private final ExoTrackSelection[] trackSelections;

    public TrackSelectionArray(ExoTrackSelection... trackSelections)
    {
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    public ExoTrackSelection get(int index)
    {
        return this.trackSelections[index];
    }

    public ExoTrackSelection[] getTrackSelections()
    {
        // Returns a shallow copy, so replacing slots in the result leaves this array untouched.
        return this.trackSelections.clone();
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || TrackSelectionArray.class != obj.getClass())
        {
            return false;
        }
        // Compares slot by slot with each element's equals, so both order and length matter.
        return Arrays.equals(this.trackSelections, ((TrackSelectionArray) obj).trackSelections);
    }

    public int hashCode()
    {
        if (this.hashCodeCache == 0)
        {
            // Cached on first use; a computed value of 0 is simply recomputed on each call.
            this.hashCodeCache = 527 + Arrays.hashCode(this.trackSelections);
        }
        return this.hashCodeCache;
    }
}
