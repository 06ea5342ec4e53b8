package ua.calralia.book_story.presentation.navigator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val STACK_KEY = "navigator_stack"

/**
 * The screen stack. It lives in the [SavedStateHandle], so it outlives configuration changes and
 * process death; [startScreen] is the bottom of a new stack.
 */
@HiltViewModel(assistedFactory = Navigator.Factory::class)
class Navigator @AssistedInject constructor(
    private val savedStateHandle: SavedStateHandle,
    @Assisted startScreen: Screen
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(screen: Screen): Navigator
    }

    val stack: StateFlow<List<Screen>> = savedStateHandle.getStateFlow(
        STACK_KEY, arrayListOf(startScreen)
    )

    private val _current = MutableStateFlow(stack.value.last())
    val current: StateFlow<Screen> = _current.asStateFlow()

    private val _lastEvent = MutableStateFlow(StackEvent.DEFAULT)
    val lastEvent: StateFlow<StackEvent> = _lastEvent.asStateFlow()

    /** Moves forward to [screen]; with [removeCurrent] the current screen leaves the stack. */
    fun navigate(screen: Screen, removeCurrent: Boolean = false) {
        val screens = ArrayList(stack.value)
        if (removeCurrent && screens.isNotEmpty()) screens.removeAt(screens.lastIndex)
        screens.add(screen)
        update(screens, StackEvent.DEFAULT)
    }

    fun push(screen: Screen) = navigate(screen)

    /** Goes back one screen; the last screen stays. */
    fun pop() {
        if (stack.value.size <= 1) return
        update(ArrayList(stack.value.dropLast(1)), StackEvent.POP)
    }

    fun navigateUp() = pop()

    private fun update(screens: ArrayList<Screen>, event: StackEvent) {
        _lastEvent.value = event
        savedStateHandle[STACK_KEY] = screens
        _current.value = screens.last()
    }
}
