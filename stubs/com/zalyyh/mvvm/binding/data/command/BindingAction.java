// Stands in for the maker's MVVM framework (com.zalyyh.mvvm, not served): the action a BindingCommand runs.
package com.zalyyh.mvvm.binding.data.command;

public interface BindingAction {
    void call();
}
