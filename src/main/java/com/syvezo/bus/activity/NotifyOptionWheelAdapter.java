/*
 * Supplies the rows of a reminder-option wheel. The type chooses one integer array from resources
 * (1 for distance, 2 for time, 3 for station count), and each row's text is that value formatted
 * into the matching string resource. Any other type leaves options null, so the wheel has no
 * items.
 */
package com.syvezo.bus.activity;

import android.content.Context;
import android.content.res.Resources;

import com.syvezo.bus.R;

/**
 * 实现乘车提醒选项的滚轮适配器
 */
class NotifyOptionWheelAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter
{
	private int[] options;
	private Context context;
	private Integer type;

	protected NotifyOptionWheelAdapter(Context context, Integer type)
	{
		super(context);
		this.context = context;
		Resources res = this.context.getResources();
		this.type = type;
		
		// 根据选项对应的滚轮，更新滚轮内容项集合
		switch (type)
		{
		case 1:
			options = res.getIntArray(R.array.bus_notify_distance_option);
			break;
		case 2:
			options = res.getIntArray(R.array.bus_notify_time_option);
			break;
		case 3:
			options = res.getIntArray(R.array.bus_notify_station_option);
			break;
		}		
	}
	
	// 获取当前选项对应的滚轮索引
	public int indexOf(int item)
	{
		if (this.options != null)
		{
			for (int index = 0; index < this.options.length; index++)
			{
				if (this.options[index] == item)
				{
					return index;
				}
			}
			return 0;
		}
		else
		{
			return 0;
		}
	}

	public Integer getType()
	{
		return type;
	}

	@Override
	public int getItemsCount()
	{
		// Zero items when the type matched no array keeps the wheel from reading the null array.
		return this.options == null ? 0 : this.options.length;
	}

	public Integer getOption(int index){
		// When options exist, index must be between 0 and length-1, or the array access throws.
		return this.options == null ? 0 : this.options[index];
	}
	
	@Override
	public CharSequence getItemText(int index)
	{
		CharSequence text = null;
		// For a type outside 1 to 3 no format applies and null is returned.
		switch (type)
		{
		case 1:
			text = String.format(this.context.getString(R.string.bus_notify_distance), this.options[index]);
			break;
		case 2:
			text = String.format(this.context.getString(R.string.bus_notify_time), this.options[index]);
			break;
		case 3:
			text = String.format(this.context.getString(R.string.bus_notify_station), this.options[index]);
			break;
		}
		return text;
	}

}
