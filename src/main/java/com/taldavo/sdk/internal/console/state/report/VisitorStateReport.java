package com.taldavo.sdk.internal.console.state.report;

import com.taldavo.sdk.internal.console.state.ConferenceState;
import com.taldavo.sdk.internal.console.state.VideoParticipantState;
import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.visit.VisitViewModel;

/**
 * A {@link ConsoleStateReport} that's further filled with Visitor-specific values from a {@link VideoParticipantState}.
 */
public class VisitorStateReport extends ConsoleStateReport<VideoParticipantState> {

    /**
     * The value is taken from the same state getter that the base class uses for
     * visitorHasConnected, so both lines print the same value.
     */
    private boolean visitorConnected;

    private VisitorStateReport(final VideoParticipantState state, final VisitViewModel viewModel,
                               final ConferenceState conferenceState, final VideoState videoState) {
        super(state, viewModel, conferenceState, videoState);
        // The state argument is dereferenced here as well as in the base constructor, so it must
        // not be null.
        this.visitorConnected = state.isVisitorConnected();
    }

    /**
     * A factory method that creates a {@link VisitorStateReport} from the provided parameters.
     * @param state the video participant's state
     * @param viewModel the visit view model
     * @param conferenceState the conference state
     * @param videoState the video state
     * @return a {@link VisitorStateReport}
     */
    public static VisitorStateReport create(final VideoParticipantState state, final VisitViewModel viewModel,
                                            final ConferenceState conferenceState, final VideoState videoState) {
        return new VisitorStateReport(state, viewModel, conferenceState, videoState);
    }

    /**
     * @return A StringBuilder containing the state values of the VideoConsole.
     */
    @Override
    public StringBuilder build() {
        // The single visitor field is appended after all the shared fields.
        final StringBuilder sb = super.build();
        appendBoolean("visitorConnected", visitorConnected, sb);
        return sb;
    }
}
